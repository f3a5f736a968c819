package licai.com.licai.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.base.interfaces.RefreshViewAdapterListener;
import com.base.view.NestedRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;

import licai.com.licai.R;
import licai.com.licai.model.PayList;

/**
 * The payment-method popup: a list of PayList rows (R.id.list_pay, filled by the caller through
 * setData), a cancel button and a pay button.
 */
public class PopWindowsUtil {

    /**
     * Pay view with the cancel and pay buttons side by side.
     */
    public static View getPayRcView(Context context, PaycontentListener listener) {
        return payView(context, listener, LinearLayout.HORIZONTAL);
    }

    /**
     * Pay view with the pay button above the cancel button.
     */
    public static View getPayRcViewVertical(Context context, PaycontentListener listener) {
        return payView(context, listener, LinearLayout.VERTICAL);
    }

    private static View payView(Context context, final PaycontentListener listener, int buttonsOrientation) {
        View view = LayoutInflater.from(context).inflate(R.layout.util_pay_view, null);
        LinearLayout buttons = view.findViewById(R.id.util_pay_buttons);
        buttons.setOrientation(buttonsOrientation);
        if (buttonsOrientation == LinearLayout.VERTICAL) {
            // Pay first, cancel below it.
            View cancel = view.findViewById(R.id.util_pay_cancel);
            buttons.removeView(cancel);
            buttons.addView(cancel);
        }
        // The tapped item and its row; bound rows show the check mark of the tapped item only.
        final Object[] chosen = new Object[1];
        final View[] chosenRow = new View[1];
        NestedRecyclerView list = view.findViewById(R.id.list_pay);
        list.setAdapter(R.layout.util_item_pay, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, final Object item) {
                holder.setText(R.id.util_pay_name, ((PayList) item).getPayment_name());
                setChecked(holder.itemView, item == chosen[0]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chosen[0] = item;
                        chosenRow[0] = v;
                        checkOnly(v);
                        listener.onPayItemClick(v, item);
                    }
                });
            }
        });
        view.findViewById(R.id.util_pay_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller forgets the chosen method on close, so the marks go too.
                if (chosenRow[0] != null) {
                    chosen[0] = null;
                    setChecked(chosenRow[0], false);
                    chosenRow[0] = null;
                }
                listener.close();
            }
        });
        view.findViewById(R.id.util_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.pay();
            }
        });
        return view;
    }

    /**
     * Checks the given row and unchecks its sibling rows.
     */
    private static void checkOnly(View row) {
        ViewGroup parent = (ViewGroup) row.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            setChecked(parent.getChildAt(i), parent.getChildAt(i) == row);
        }
    }

    private static void setChecked(View row, boolean checked) {
        ImageView check = row.findViewById(R.id.util_pay_check);
        check.setImageResource(checked ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
    }

    /**
     * A bottom popup around the pay view, not yet shown (callers show it at the bottom of their
     * window). Every dismissal calls listener.onDismiss().
     */
    public static PopupWindow showPayWindow(Context context, View view, final PaywindowListener listener) {
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
        return popupWindow;
    }

    public interface PaycontentListener {
        void close();

        void pay();

        void onPayItemClick(View view, Object item);
    }

    public interface PaywindowListener {
        void onDismiss();
    }
}
