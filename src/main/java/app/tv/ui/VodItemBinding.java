/*
 * Builds and fills the list item for a title. create inflates the adapter_vod layout through
 * inflate, stores the binding as the view's tag and returns the view. set later reads that tag
 * back, so it works only on views made by create. inflate finds each required child by id and
 * throws with the missing id's resource name if one is absent.
 */
package app.tv.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ystv.tv.R;

import model.Site;
import source.SourceManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VodItemBinding implements ViewBinding {
    public final RelativeLayout root;

    public final ShapeableImageView deleteButton;

    public final ShapeableImageView poster;

    public final TextView nameLabel;

    public final TextView remarkLabel;

    public final TextView siteLabel;

    public VodItemBinding(
            RelativeLayout root,
            ShapeableImageView delete,
            ShapeableImageView image,
            TextView name,
            TextView remark,
            TextView site
    ) {
        this.root = root;
        this.deleteButton = delete;
        this.poster = image;
        this.nameLabel = name;
        this.remarkLabel = remark;
        this.siteLabel = site;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The item view of a title, holding its binding as tag. */
    public static View create(ViewGroup parent) {
        // LayoutInflater.from uses the parent's context, so the item is inflated with that
        // context's theme.
        VodItemBinding binding = inflate(LayoutInflater.from(parent.getContext()), parent);
        // set casts this tag back; a view without it fails there.
        binding.root.setTag(binding);
        return binding.root;
    }

    /** Fills a title's labels, the site by its name when that site is loaded, else by its key; the delete button shows in delete mode. */
    public static void set(View view, CharSequence name, String remark, String siteKey, boolean delete) {
        // A view not made by create carries no binding tag, so this cast or the field accesses
        // below fail.
        VodItemBinding binding = (VodItemBinding) view.getTag();
        Site site = SourceManager.getSite(siteKey);
        binding.nameLabel.setText(name);
        binding.remarkLabel.setText(remark);
        // The returned site's key is compared with siteKey, so only an exact key match shows the
        // site name. For example, key "a" with a site keyed "a" named "Movies" shows "Movies";
        // otherwise the raw key appears.
        binding.siteLabel.setText(site == null || !site.getKey().equals(siteKey) ? siteKey : site.getName());
        // GONE rather than INVISIBLE, so the button takes no space outside delete mode.
        binding.deleteButton.setVisibility(delete ? View.VISIBLE : View.GONE);
    }

    /**
     * Views are looked up in the order delete, image, name, remark, site, year, and id is set
     * before each lookup so the message names the first absent view. The year view must be present
     * for inflation to succeed. The root is cast to RelativeLayout.
     */
    public static VodItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.adapter_vod, parent, false);
        int id;
        missingId:
        {
            id = R.id.delete;
            ShapeableImageView delete = ViewBindings.findChildViewById(root, id);
            if (delete == null) break missingId;

            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(root, id);
            if (image == null) break missingId;

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(root, id);
            if (name == null) break missingId;

            id = R.id.remark;
            TextView remark = ViewBindings.findChildViewById(root, id);
            if (remark == null) break missingId;

            id = R.id.site;
            TextView site = ViewBindings.findChildViewById(root, id);
            if (site == null) break missingId;

            id = R.id.year;
            TextView year = ViewBindings.findChildViewById(root, id);
            if (year == null) break missingId;

            return new VodItemBinding(
                    (RelativeLayout) root,
                    delete,
                    image,
                    name,
                    remark,
                    site
            );
        }
        // getResourceName gives the id in package:type/name form for the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
