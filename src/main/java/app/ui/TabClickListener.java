/*
 * Handles a tab click by kind. Kind 0 navigates to the home card at position. Any other kind
 * treats target as a SettingsViewModel and data as a FilterOption. The view model's mode then
 * either picks the option and closes the popup, or flips a multi- or single-select flag and
 * refreshes the row.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.lvdoui6.android.tv.lvdou.bean.Adm;

import viewmodel.SettingsViewModel;

import dialog.SettingsDialog;

import java.util.List;

import bean.FilterOption;

/**
 * 标签点击监听器
 * 用于为不同分类的标签添加点击事件
 */
public final class TabClickListener implements View.OnClickListener {
    public final int position;
    public final Object data;
    public final Object target;
	public final int kind;


    /**
     * 构造函数
     *
     * @param target       目标对象（Activity或ViewModel）
     * @param data         数据对象
     * @param paramInt     标签位置索引，用于标识点击的是哪个标签
     * @param kind         点击类型
     */
    public TabClickListener(Object target, Object data, int paramInt, int kind) {
		this.kind = kind;
        this.target = target;
        this.data = data;
        position = paramInt;
    }

    /**
     * 标签点击事件处理
     * 根据类型执行不同的处理逻辑
     *
     */
    @Override
    public void onClick(View view) {

        switch (kind) {
        case 0:
            HomeNavigator.navigate((Activity) target, (Adm.DataBean.HomeConfigBean) ((List<?>) data).get(position));
            break;
        default:
            SettingsViewModel model = (SettingsViewModel) target;
            FilterOption option = (FilterOption) data;
            int pos = position;

            if (model.mode == 0){
                SettingsDialog dialog = (SettingsDialog)model.settingsDialog;
                // Mode 0 hands the option to the dialog's presenter and closes the popup without
                // refreshing any row.
                dialog.presenter.onOptionSelected(option);
                dialog.popup.dismiss();
            }

            if (model.mode == 1){
                option.setMultiSelect(!option.isMultiSelect());
                option.notifyChanged();
            }

            if (model.mode == 2){
                option.setSingleSelect(!option.isSingleSelect());
                option.notifyChanged();
            }

            // Every mode other than 0 refreshes the row at pos, including modes above 2 that
            // toggle nothing.
            if (model.mode !=0) model.refreshItem(pos);

            break;
        }
    }
}
