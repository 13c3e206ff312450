/*
 * One view binding shared by the video, live and cast screens. inflate inflates the given layout
 * without a parent, and the constructor looks up every known id in it, so a view the layout lacks
 * stays null. The layout id also decides which control binding wraps the control bar and whether
 * the info panel gets a LiveInfoBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.lvdoui6.android.tv.ui.custom.ProgressLayout;
import com.ystv.tv.R;

import androidx.viewbinding.ViewBinding;

/** The views of the video, live and cast screens; a view a layout does not have stays null. */
@SuppressWarnings("unchecked")
public final class ActivityPlayBinding<C extends ViewBinding> implements ViewBinding {

    public final View root;
    public final View video;
    public final View exo;
    public final View ijk;
    /**
     * Its real type depends on the layout: LiveControlBinding, CastControlBinding, or
     * VideoControlBinding for any other layout; the caller's C must match, because the unchecked
     * cast only fails where the field is used.
     */
    public final C control;
    public final ViewBinding info;
    public final TextView name;
    public final TextView content;
    public final TextView keyword;
    public final View resultView;
    public final HorizontalGridView item;
    public final HorizontalGridView text;
    public final HorizontalGridView episode;
    public final HorizontalGridView result;
    public final VerticalGridView group;
    public final VerticalGridView channel;
    public final View list;
    public final ProgressLayout progressLayout;

    private ActivityPlayBinding(View root, int layout) {
        this.root = root;
        video = root.findViewById(R.id.video);
        exo = root.findViewById(R.id.exo);
        ijk = root.findViewById(R.id.ijk);
        // The layout needs a control view, because each control binding calls findViewById on the
        // root it is given.
        View bar = root.findViewById(R.id.control);
        control = (C) (layout == R.layout.activity_live ? new LiveControlBinding(bar) : layout == R.layout.activity_cast ? new CastControlBinding(bar) : new VideoControlBinding(bar));
        // Only the live layout gets an info binding; for the video and cast layouts info is null.
        info = layout == R.layout.activity_live ? new LiveInfoBinding(root.findViewById(R.id.info)) : null;
        name = root.findViewById(R.id.name);
        content = root.findViewById(R.id.content);
        keyword = root.findViewById(R.id.keyword);
        resultView = root.findViewById(R.id.result_view);
        item = root.findViewById(R.id.item);
        text = root.findViewById(R.id.text);
        episode = root.findViewById(R.id.episode);
        result = root.findViewById(R.id.result);
        group = root.findViewById(R.id.group);
        channel = root.findViewById(R.id.channel);
        list = root.findViewById(R.id.list);
        progressLayout = root.findViewById(R.id.progress_layout);
    }

    public static <C extends ViewBinding> ActivityPlayBinding<C> inflate(LayoutInflater inflater, int layout) {
        // With a null parent and attach set to false, inflate returns the layout's own root view,
        // unattached.
        return new ActivityPlayBinding<>(inflater.inflate(layout, null, false), layout);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
