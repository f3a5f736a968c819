/*
 * Shows the vouchers for a status passed in the fragment arguments under "statu", one request and
 * no paging. initView sends API.voucher and sets the row adapter. The reply reaches
 * onCompleteData, which on code "200" replaces the recycler's data with the returned list; any
 * other code passes the message to initReturnBack. Each row shows the store logo, title, price,
 * description and a start-end date range.
 */
package licai.com.licai.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import licai.com.licai.R;
import licai.com.licai.model.VoucherAll;
import licai.com.licai.net.API;

public class VoucherAllFragment extends BaseFragment {
    @BindView(R.id.voucher_recycler)
    NestedRecyclerView voucherRecycler;
    private String statu;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voucher_all;
    }

    @Override
    protected void initView() {
        // The fragment must be created with arguments holding "statu" as a String; a missing
        // arguments bundle makes getArguments return null and this line throws.
        statu = (String) getArguments().getSerializable("statu");
        // The request goes out before the adapter is set; its reply arrives in onCompleteData as
        // tag whichAPI.voucher.
        new API(this, VoucherAll.getClassType()).voucher(statu);
        voucherRecycler.setAdapter(R.layout.re_voucher_layout, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(int position, BaseViewHolder holder, Object object) {
                final VoucherAll.ListBean bean = (VoucherAll.ListBean) object;
                ImageView img = holder.getView(R.id.stroe_img);
                Glide.with(VoucherAllFragment.this).load(bean.getStore_logo()).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(img);
                holder.setText(R.id.name_store, bean.getVoucher_title());
                holder.setText(R.id.voucher_money, bean.getVoucher_price() + "");
                holder.setText(R.id.info_voucher, bean.getVoucher_desc());
                // The two dates are joined with a single hyphen and no spaces.
                holder.setText(R.id.time, bean.getVoucher_start_date() + "-" + bean.getVoucher_end_date());
                holder.setOnClickListener(R.id.voucher_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        });
    }

    @Override
    public void onCompleteData(Base base, int tag) {
        super.onCompleteData(base, tag);
        closeLoadingDialog();
        switch (tag) {
            case API.whichAPI.voucher:
                // Comparing with the constant first means a null code takes the error branch
                // instead of throwing.
                if ("200".equals(base.getCode())) {
                    VoucherAll voucherAll = (VoucherAll) base.getResult();
                    List<Object> items = new ArrayList<>();
                    // The reply must carry a non-null list, since addAll throws on null; an empty
                    // list clears the recycler.
                    items.addAll(voucherAll.getList());
                    voucherRecycler.setData(items);
                }
                else {
                    initReturnBack(base.getMessage());

                }
                break;

        }
    }



}
