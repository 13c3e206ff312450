/*
 * Filter click handler that carries a target, data and a kind. select acts only for kind 7: the
 * target must then be a GroupDialog and the data an AdmGroup.DataBean, which is paid for with the
 * chosen method.
 */
package helper;

import com.lvdoui6.android.tv.lvdou.bean.AdmGroup;

import dialog.GroupDialog;
import presenter.FilterPresenter;

public final class ShareHelper implements FilterPresenter.OnClickListener {

    public final Object target;
    public final Object data;
    public final int kind;

    public ShareHelper(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    public void select(String method) {
        if (kind == 7) ((GroupDialog) target).pay((AdmGroup.DataBean) data, method);
    }
}
