package helper;

import com.lvdoui6.android.tv.lvdou.bean.AdmGroup;

import dialog.GroupDialog;
import presenter.FilterPresenter;

/**
 * Holds a target and its data for a later choice: as the pay dialog's listener (kind 7) the chosen pay
 * method goes to the group dialog; as a filter row's listener it holds the fragment and the row's values.
 */
public final class ShareHelper implements FilterPresenter.OnClickListener {

    public final Object target;
    public final Object data;
    public final int kind;

    public ShareHelper(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    /** The pay method ("wechat" or "alipay") chosen in the pay dialog. */
    public void select(String method) {
        if (kind == 7) ((GroupDialog) target).pay((AdmGroup.DataBean) data, method);
    }
}
