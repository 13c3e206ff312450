/*
 * Routes a click either to home-card navigation or to toggling a filter item, chosen by the kind
 * each constructor fixes. The card constructor stores an Activity and a list, and onClick hands
 * the entry at position to HomeNavigator. The filter constructor stores a DetailPresenter and one
 * FilterItem, and onClick flips its checked flag and redraws that row.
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
public final class CheckedItemClickListener implements View.OnClickListener {

	/**
	 * 0 means a card and 1 means a filter; context and items are typed Object and are cast back
	 * according to this value.
	 */
	public final int kind;
    public final Object context;
    public final Object items;
    public final int position;

	/**
	 * 用于筛选项的构造函数
	 */
	public CheckedItemClickListener(DetailPresenter presenter, int position, FilterItem item) {
		this.kind = 1;
		this.context = presenter;
        this.position = position;
        this.items = item;
	}

    /**
     * 用于首页卡片的构造函数
     *
     * @param context  Activity
     * @param items    数据项
     * @param position 点击位置
     */
    public CheckedItemClickListener(Activity context, List<Adm.DataBean.HomeConfigBean> items, int position) {
		this.kind = 0;
		this.context = context;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
		switch (kind) {
		case 0: {

			HomeNavigator.navigate((Activity) context, (Adm.DataBean.HomeConfigBean) ((List<?>) items).get(position));
			break;
		}

		default: {

			DetailPresenter presenter = (DetailPresenter) context;
			FilterItem item = (FilterItem) items;
			ListPresenter adapter = (ListPresenter) presenter.listPresenter;
			// A presenter without a list presenter throws here, before the item's flag is changed.
			Objects.requireNonNull(adapter);

			// 更新选中状态
			boolean newSelected = !item.isChecked();
			item.setChecked(newSelected);
			item.notifyChanged();

			// 通知适配器更新
			adapter.adapter.notifyItemChanged(position);

			break;
		}
		}
	}
}
