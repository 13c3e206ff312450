package helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.ResUtil;

/** A gap of spaceDp above every row but the first (the lists using it have one column). */
public final class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceDecoration(int spanCount, int spaceDp) {
        // Converted to pixels once, at construction.
        this.space = ResUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, and so does NO_POSITION (-1), which a view being removed can
        // report.
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? space : 0;
    }
}
