/*
 * Feeds a list view with payment records: setRecords replaces the held list and refreshes, and
 * getView binds each record's icon, item name, payment type, date, price and purchase id into a
 * recycled row whose six views are cached in a holder kept in the row's tag.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;

import java.util.ArrayList;
import java.util.List;

public
class PaymentRecordAdapter
extends BaseAdapter
{
    public LayoutInflater inflater;
    public Context context;
    public List<PaymentRecord> records;


    public
    PaymentRecordAdapter(Context context)
    {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.records = new ArrayList<>();
    }


    @Override
    public int
    getCount()
    {
        return this.records.size();
    }


    @Override
    public Object
    getItem(int i)
    {
        return this.records.get(i);
    }


    @Override
    public long
    getItemId(int i)
    {
        return i;
    }


    @Override
    public View
    getView(int i, View convertView, ViewGroup viewGroup)
    {
        PaymentRecordViewHolder holder = null;
        // Inflates and looks up the six views only for a new row; a recycled row gets its holder
        // back from the tag.
        if(convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.tw_holder_payment_record, viewGroup, false);
            holder = new PaymentRecordViewHolder();
            holder.icon = convertView.findViewById(R.id.iv_payment_record_icon);
            holder.productName = convertView.findViewById(R.id.tv_payment_record_product_name);
            holder.productTypeName = convertView.findViewById(R.id.tv_payment_record_product_type_name);
            holder.createDate = convertView.findViewById(R.id.tv_payment_record_create_date);
            holder.productPrice = convertView.findViewById(R.id.tv_payment_record_product_price);
            holder.orderSerial = convertView.findViewById(R.id.tv_payment_record_order_serial);
            convertView.setTag(holder);
        }
        else
        {
            holder = (PaymentRecordViewHolder) convertView.getTag();
        }
        PaymentRecord record = this.records.get(i);
        // The record's game icon is loaded into the row with the launcher icon passed as the
        // placeholder.
        ImageLoader.loadImageWithPlaceholder(this.context,
                record.getGameIcon(),
                R.mipmap.tw_ic_launcher,
                holder.icon);
        holder.productName.setText(record.getItemName());
        // The payment type name is wrapped in parentheses, so a name X shows as (X).
        holder.productTypeName.setText("(" + record.getPaymentTypeName() + ")");
        holder.createDate.setText(record.getPaymentDate());
        // Currency type and amount are joined with no separator: USD and 30 give USD30.
        holder.productPrice.setText(record.getPayCashType() + String.valueOf(record.getPayCash()));
        // String.valueOf keeps a numeric id from reaching setText(int), which treats its argument
        // as a string resource id.
        holder.orderSerial.setText(String.valueOf(record.getPurchaseId()));
        return convertView;
    }


    public void
    setRecords(List<PaymentRecord> records)
    {
        // A null or empty list is ignored, so earlier records stay shown and no refresh is
        // signalled.
        if(records != null && records.size() > 0)
        {
            this.records.clear();
            this.records.addAll(records);
            notifyDataSetChanged();
        }
    }


    /**
     * Caches the six views of one inflated row.
     */
    class
    PaymentRecordViewHolder
    {
        public ImageView icon;
        public TextView productName;
        public TextView productTypeName;
        public TextView createDate;
        public TextView productPrice;
        public TextView orderSerial;


        public
        PaymentRecordViewHolder()
        {

        }
    }
}
