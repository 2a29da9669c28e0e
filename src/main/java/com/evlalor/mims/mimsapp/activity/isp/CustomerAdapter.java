/*
 * RecyclerView adapter that shows one row per Customer in a list it shares with its creator, and
 * sends row, edit and delete taps to an OnItemClickListener. onBindViewHolder fills each row with
 * fallbacks for missing values and rebinds the three click handlers to that row's customer. The
 * mutators change the shared list in place and then send the matching notify call: updateData
 * replaces everything, addCustomer appends, removeCustomer matches by object identity and
 * updateCustomer matches by id.
 */
package com.evlalor.mims.mimsapp.activity.isp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.mims.mimsapp.R;

import java.util.List;

// CustomerAdapter类
public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {
    /**
     * This is the caller's own list, not a copy, so changes made outside without a notify call
     * leave the rows out of date.
     */
    private List<Customer> customerList;
    /**
     * May be null; every tap checks it before calling back.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Customer customer);
        void onEditClick(Customer customer);
        void onDeleteClick(Customer customer);
    }

    public CustomerAdapter(List<Customer> customerList, OnItemClickListener listener) {
        this.customerList = customerList;
        this.listener = listener;
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer, parent, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerViewHolder holder, int position) {
        Customer customer = customerList.get(position);

        // A null name shows "未命名"; the phone number is shown as it is.
        holder.tvCustomerName.setText(customer.getCustomerName() != null ? customer.getCustomerName() : "未命名");
        holder.tvPhoneNumber.setText(customer.getPhoneNumber());

        // A non-empty county name wins over the raw district value. For example, CountyName ""
        // with District "D1" shows "区域: D1", and if both are null the row shows "区域: 未设置".
        String districtText = customer.getCountyName() != null && !customer.getCountyName().isEmpty()
                ? customer.getCountyName()
                : customer.getDistrict();
        holder.tvDistrict.setText(String.format("区域: %s", districtText != null ? districtText : "未设置"));

        String regDate = CustomerDates.shortDate(customer.getRegistrationDate());
        String expDate = CustomerDates.shortDate(customer.getPackageExpiryDate());

        // An empty shortened date leaves the label blank instead of showing a bare prefix.
        holder.tvRegDate.setText(regDate.isEmpty() ? "" : "登记: " + regDate);
        holder.tvPackageExpiry.setText(expDate.isEmpty() ? "" : "套餐到期: " + expDate);

        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(customer);
            }
        });

        holder.btnEdit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditClick(customer);
            }
        });

        holder.btnDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(customer);
            }
        });
    }

    @Override
    public int getItemCount() {
        return customerList.size();
    }

    /**
     * Clears and refills the same list object, then redraws every row.
     */
    public void updateData(List<Customer> newList) {
        customerList.clear();
        customerList.addAll(newList);
        notifyDataSetChanged();
    }

    public void addCustomer(Customer customer) {
        customerList.add(customer);
        // After add, the new item sits at size()-1, e.g. index 3 when the list grows from 3 to 4.
        notifyItemInserted(customerList.size() - 1);
    }

    public void removeCustomer(Customer customer) {
        // Customer does not override equals, so this finds only the same object instance; an
        // equal-looking copy is ignored.
        int position = customerList.indexOf(customer);
        if (position >= 0) {
            customerList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void updateCustomer(Customer customer) {
        int position = -1;
        // Matches the first row with the same id and swaps in the new object; an unknown id
        // changes nothing.
        for (int i = 0; i < customerList.size(); i++) {
            if (customerList.get(i).getId() == customer.getId()) {
                position = i;
                break;
            }
        }

        if (position >= 0) {
            customerList.set(position, customer);
            notifyItemChanged(position);
        }
    }

    /**
     * Caches the row's views once per inflated layout so binding avoids repeated lookups; the edit
     * and delete controls are TextViews.
     */
    static class CustomerViewHolder extends RecyclerView.ViewHolder {
        TextView tvCustomerName;
        TextView tvPhoneNumber;
        TextView tvDistrict;
        TextView tvRegDate;
        TextView tvPackageExpiry;
        TextView btnEdit;
        TextView btnDelete;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            tvCustomerName = itemView.findViewById(R.id.tv_customer_name);
            tvPhoneNumber = itemView.findViewById(R.id.tv_phone_number);
            tvDistrict = itemView.findViewById(R.id.tv_district);
            tvRegDate = itemView.findViewById(R.id.tv_reg_date);
            tvPackageExpiry = itemView.findViewById(R.id.tv_package_expiry);
            btnEdit = itemView.findViewById(R.id.btn_edit);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
