/*
 * Binds each TransactionMeta to a row showing its reason, a signed and coloured coin amount, and a
 * line with the formatted date and phone number. onCreateViewHolder makes TransactionViewHolder
 * rows, which onBindViewHolder casts back, so every holder must come from this adapter.
 */
package app.reward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.TransactionType;
import app.paging.GenericListAdapter;

import io.venti.R;
import io.venti.data.user.TransactionMeta;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionAdapter extends GenericListAdapter<TransactionMeta, RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder != null) {
            TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
            // items comes from GenericListAdapter and is filled through setItems by
            // TransactionListConsumer; a null entry throws.
            TransactionMeta transactionMeta = (TransactionMeta) this.items.get(i);
            if (transactionMeta != null) {
                TextView textView = transactionViewHolder.reasonText;
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvReason");
                textView.setText(transactionMeta.getTransactionReason());
                TextView textView2 = transactionViewHolder.amountText;
                int transactionType = transactionMeta.getTransactionType();
                // Finds the TransactionType whose code equals the server's numeric type; an
                // unknown code matches none and falls through to the NoSuchElementException.
                for (TransactionType transactionType2 : TransactionType.values()) {
                    if (transactionType2.code == transactionType) {
                        int ordinal = transactionType2.ordinal();
                        // Ordinal 0 gets a "+" prefix and ordinal 1 a "-" prefix, each with its
                        // own fixed colour; any later ordinal leaves the amount text and colour
                        // unchanged. The amount itself is not negated, only prefixed.
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                Intrinsics.checkExpressionValueIsNotNull(textView2, "this");
                                // US grouping with the sign in front: 2500 coins render as
                                // "-2,500".
                                String format = String.format("-%s", Arrays.copyOf(new Object[]{NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(transactionMeta.getCoinAmount()))}, 1));
                                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                                textView2.setText(format);
                                textView2.setTextColor((int) 4293084228L);
                            }
                        } else {
                            Intrinsics.checkExpressionValueIsNotNull(textView2, "this");
                            // For example 1234567 coins render as "+1,234,567".
                            String format2 = String.format("+%s", Arrays.copyOf(new Object[]{NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(transactionMeta.getCoinAmount()))}, 1));
                            Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
                            textView2.setText(format2);
                            textView2.setTextColor((int) 4282691299L);
                        }
                        TextView textView3 = transactionViewHolder.descText;
                        Intrinsics.checkExpressionValueIsNotNull(textView3, "tvDesc");
                        // The date is treated as epoch milliseconds and formatted in the device's
                        // default locale and time zone, then followed by a space and the phone
                        // number.
                        String format3 = String.format("%s %s", Arrays.copyOf(new Object[]{new SimpleDateFormat("yyyy.MM.dd").format(new Date(transactionMeta.getTransactionDate())), transactionMeta.getPhoneNumber()}, 2));
                        Intrinsics.checkExpressionValueIsNotNull(format3, "java.lang.String.format(format, *args)");
                        textView3.setText(format3);
                        return;
                    }
                }
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            Intrinsics.checkParameterIsNotNull(null, "transactionMeta");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "holder");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // The row layout is viewholder_transaction_default; the view type argument is ignored,
            // so every row uses it.
            View view = k3.d.b.a.a.Y(viewGroup, R.layout.viewholder_transaction_default, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new TransactionViewHolder(view);
        }
        Intrinsics.checkParameterIsNotNull(null, "parent");
        throw null;
    }
}
