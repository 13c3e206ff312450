/*
 * Shows up to four purchase cards built from the group list given by the callback's dialog, each
 * with a name, a price and an intro. select marks one card as active and draws a QR code for that
 * group's card page. Dismissing the dialog asks the callback's dialog to refresh the user. The
 * cards array and the select method are what this package's click listeners use.
 */
package dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.lvdoui6.android.tv.lvdou.bean.AdmGroup;
import com.ystv.tv.R;

import java.util.List;

import app.ui.ApiUrl;
import util.QrCodeUtil;

public final class CardDialog implements DialogInterface.OnDismissListener {

    public final GroupDialogCallback callback;
    public final Binding binding = new Binding();
    public final AlertDialog dialog;
    public final View[] cards;
    public final List<AdmGroup.DataBean> groups;
    /**
     * Stays at -1 until select runs, so no card is selected at first.
     */
    public int selected = -1;

    public static final class Binding {
        public ImageView qrCode;
        public View firstCard, secondCard, thirdCard, fourthCard;
        public TextView firstCardTitle, secondCardTitle, thirdCardTitle, fourthCardTitle;
        public TextView firstCardDetail, secondCardDetail, thirdCardDetail, fourthCardDetail;
    }

    public CardDialog(Activity activity, GroupDialogCallback callback) {
        this.callback = callback;
        // Titles and details are filled from this list only here, in the constructor.
        this.groups = callback.dialog.cardGroups();
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_card, null, false);
        Binding b = binding;
        b.qrCode = root.findViewById(R.id.qrCode);
        b.firstCard = root.findViewById(R.id.firstCard);
        b.secondCard = root.findViewById(R.id.secondCard);
        b.thirdCard = root.findViewById(R.id.thirdCard);
        b.fourthCard = root.findViewById(R.id.fourthCard);
        b.firstCardTitle = root.findViewById(R.id.firstCardTitle);
        b.secondCardTitle = root.findViewById(R.id.secondCardTitle);
        b.thirdCardTitle = root.findViewById(R.id.thirdCardTitle);
        b.fourthCardTitle = root.findViewById(R.id.fourthCardTitle);
        b.firstCardDetail = root.findViewById(R.id.firstCardDetail);
        b.secondCardDetail = root.findViewById(R.id.secondCardDetail);
        b.thirdCardDetail = root.findViewById(R.id.thirdCardDetail);
        b.fourthCardDetail = root.findViewById(R.id.fourthCardDetail);
        // The fixed order from first to fourth means index i pairs card i, title i, detail i and
        // group i.
        cards = new View[]{b.firstCard, b.secondCard, b.thirdCard, b.fourthCard};
        TextView[] titles = {b.firstCardTitle, b.secondCardTitle, b.thirdCardTitle, b.fourthCardTitle};
        TextView[] details = {b.firstCardDetail, b.secondCardDetail, b.thirdCardDetail, b.fourthCardDetail};
        for (int i = 0; i < cards.length; i++) {
            // Groups past the fourth are never shown; with two groups, cards 0 and 1 are visible
            // and cards 2 and 3 are GONE.
            boolean has = i < groups.size();
            cards[i].setVisibility(has ? View.VISIBLE : View.GONE);
            if (!has) continue;
            titles[i].setText(groups.get(i).getName());
            // For example, price 30 and intro "month" give "¥30  month", with two spaces between
            // them.
            details[i].setText("¥" + groups.get(i).getPrice() + "  " + groups.get(i).getIntro());
        }
        // The dialog is created here but not shown.
        dialog = new MaterialAlertDialogBuilder(activity).setView(root).create();
    }

    /**
     * index must be below both 4 and the group count, or the array or list lookup throws.
     */
    public void select(int index) {
        selected = index;
        // Exactly one card ends up activated, which clears any card selected before.
        for (int i = 0; i < cards.length; i++) cards[i].setActivated(i == index);
        // The group's id is added as the id query parameter to the card page path built by ApiUrl,
        // and that URL is passed to QrCodeUtil with 150 and 1.
        binding.qrCode.setImageBitmap(QrCodeUtil.create(ApiUrl.build("/uploads/tvbox/web/card.html") + "?id=" + groups.get(index).getId(), 150, 1));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs every time the dialog closes, whether or not a card was selected.
        callback.dialog.refreshUser();
    }
}
