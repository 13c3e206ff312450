/*
 * Routes clicks like the checked-item listener, but toggles a filter item's selected flag instead
 * of its checked flag. The filter constructor fixes kind to 2. The card constructor takes kind
 * from the caller, and kinds 0 and 1 both navigate to the card at position in the list.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.lvdoui6.android.tv.lvdou.bean.Adm;

import presenter.DetailPresenter;

import presenter.ListPresenter;

import java.util.List;
import java.util.Objects;

import bean.FilterItem;

/**
 * 首页项目点击监听器
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int position;
    public final Object items;
    public final Object context;
	public final int kind;

	public ItemClickListener(DetailPresenter context, int position, FilterItem item) {
		this.kind = 2;
		this.context = context;
		this.position = position;
		this.items = item;
	}

	/**
     * @param context  Activity
     * @param items    数据项
     * @param position 点击位置
	 * @param kind     点击类型
     */
	public ItemClickListener(Activity context, List<Adm.DataBean.HomeConfigBean> items, int position, int kind) {
		// Only 0 or 1 suit this constructor. Any other value sends onClick to the default branch,
		// which casts the stored Activity to DetailPresenter.
		this.kind = kind;
		this.context = context;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
		switch (kind) {
		case 0:
		case 1:
			Activity activity = (Activity) context;
			HomeNavigator.navigate(activity, (Adm.DataBean.HomeConfigBean) ((List<?>) items).get(position));
			break;
		default:
			DetailPresenter presenter = (DetailPresenter) context;
			FilterItem item = (FilterItem) items;
            ListPresenter adapter = (ListPresenter) presenter.listPresenter;
            // A presenter with no list presenter throws here, before the item is touched.
            Objects.requireNonNull(adapter);

            // 更新选中状态
            item.setSelected(!item.isSelected());
            item.notifyChanged();

            // 通知适配器更新
            adapter.adapter.notifyItemChanged(position);
			break;
		}
	}
}
