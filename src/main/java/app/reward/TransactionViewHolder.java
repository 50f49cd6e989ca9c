/*
 * Row holder for TransactionAdapter that finds its reason, amount and description text views once,
 * when the row is created, so binding only sets text.
 */
package app.reward;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    public final TextView descText;
    public final TextView amountText;
    public final TextView reasonText;

    public TransactionViewHolder(View itemView) {
        super(itemView);
        reasonText = (TextView) itemView.findViewById(ResourceIds.vh_transaction_default_reason);
        amountText = (TextView) itemView.findViewById(ResourceIds.vh_transaction_default_amount);
        descText = (TextView) itemView.findViewById(ResourceIds.vh_transaction_default_desc);
    }
}
