/*
 * Shows a list of work orders of three kinds (survey, meter installation and DCU installation) as
 * rows that share one item layout. onBindViewHolder reads each item's type code and calls the
 * matching bind method in ViewHolder. That method fills the row, picks an icon and a status
 * colour, and for the two installation kinds tints the row through changeBackgroundColor according
 * to how near the end time is. Every bind stores the work order as the row's tag. The row's click
 * handler wraps that tag in a new WorkOrderCombined and hands it to OnClickListener.
 */
package com.zenrelia.fdm.ui.workorder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelia.common.DateHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ItemWorkOrderBinding;
import com.zenrelia.fdm.model.bean.WorkOrderInstallation;
import com.zenrelia.fdm.model.bean.WorkOrderInstallationDCU;
import com.zenrelia.fdm.model.bean.WorkOrderSurvey;
import com.zenrelia.fdm.model.data.WorkOrderCombined;
import com.zenrelia.fdm.model.net.WorkOrderStatus;
import com.zenrelia.fdm.repository.WorkOrderDCUType;
import com.zenrelia.fdm.repository.WorkOrderType;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

class WorkOrderViewAdapter extends RecyclerView.Adapter<WorkOrderViewAdapter.ViewHolder> {
    /**
     * Rows are bound by position from this list, and its size is the item count. The adapter keeps
     * the caller's list as passed and never changes it.
     */
    private List<WorkOrderCombined> workOrderCombinedList;
    /**
     * May be null. Every row click handler checks it first and does nothing when it is absent.
     */
    private OnClickListener onClickListener;
    /**
     * Used to resolve the strings and colours in every bind and in changeBackgroundColor.
     */
    private Context ctx;

    /**
     * Created once from the constructor's context and reused for every row that is created.
     */
    private final LayoutInflater inflater;

    public WorkOrderViewAdapter(Context context, List<WorkOrderCombined> workOrderCombinedList, OnClickListener onClickListener) {
        this.ctx = context;
        this.workOrderCombinedList = workOrderCombinedList;
        this.onClickListener = onClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the root's layout params resolve. attachToRoot is false because
        // RecyclerView attaches the row itself.
        ItemWorkOrderBinding itemBinding = ItemWorkOrderBinding.inflate(inflater, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorkOrderCombined combined = workOrderCombinedList.get(position);
        // The type code decides both the bind method and the cast, so getWorkOrder must hold the
        // class that matches the type. An item with any other code is not bound, and a recycled
        // row then keeps the previous item's content.
        if (combined.getType() == WorkOrderCombined.TYPE_SURVEY) {
            holder.bindWorkOrderSurvey((WorkOrderSurvey)combined.getWorkOrder());
        } else if (combined.getType() == WorkOrderCombined.TYPE_INSTALLATION_METER) {
            holder.bindWorkOrderInstallation((WorkOrderInstallation)combined.getWorkOrder());
        } else if (combined.getType() == WorkOrderCombined.TYPE_INSTALLATION_DCU) {
            holder.bindWorkOrderInstallationDCU((WorkOrderInstallationDCU)combined.getWorkOrder());
        }
    }

    @Override
    public int getItemCount() {
        return this.workOrderCombinedList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvPlanName;
        public TextView tvStartEndTime;
        public ImageView ivLevel;
        public TextView tvConsumerNo;
        public TextView tvStatus;
        public TextView tvType;
        public TextView tvConsumerName;
        public TextView tvAddress;
        /**
         * Captured from the freshly inflated root before any bind can change it. Every bind
         * restores it first, so a recycled row does not keep a warning or overdue fill from an
         * earlier installation.
         */
        private final Drawable defaultBackground;

        public ViewHolder(ItemWorkOrderBinding itemBinding) {
            super(itemBinding.getRoot());
            this.tvPlanName = itemBinding.tvPlanName;
            this.tvStartEndTime = itemBinding.tvStartEndTime;
            this.ivLevel = itemBinding.ivLevel;
            this.tvConsumerNo = itemBinding.tvConsumerNo;
            this.tvStatus = itemBinding.tvStatus;
            this.tvType = itemBinding.tvType;
            this.tvConsumerName = itemBinding.tvConsumerName;
            this.tvAddress = itemBinding.tvAddress;
            this.defaultBackground = itemBinding.getRoot().getBackground();
        }

        private void bindWorkOrderSurvey(WorkOrderSurvey workOrderSurvey) {
            // The click handler reads the order back from this tag, so a click always refers to
            // the item bound most recently.
            this.itemView.setTag(workOrderSurvey);
            this.itemView.setBackground(defaultBackground);
            // Survey rows have no plan or dates, so these views are blanked to clear text left by
            // a recycled installation row.
            tvPlanName.setText("");
            tvStartEndTime.setText("");
            tvConsumerName.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            tvConsumerNo.setText(workOrderSurvey.consumerNo);
            this.ivLevel.setImageResource(R.drawable.ic_alarm_survey);
            tvType.setText(ctx.getString(R.string.survey));
            // Every bind sets the colour explicitly: blue for TO_SUBMIT, red for REJECT and gray
            // for all others. Recycled rows would otherwise keep the previous colour.
            WorkOrderStatus status = WorkOrderStatus.getByCode(workOrderSurvey.status);
            tvStatus.setText(status.getName(ctx));
            // 改变颜色
            if (status == WorkOrderStatus.TO_SUBMIT) {
                tvStatus.setTextColor(ContextCompat.getColor(ctx, R.color.blue));
            } else if (status == WorkOrderStatus.REJECT) {
                tvStatus.setTextColor(ContextCompat.getColor(ctx, R.color.red));
            } else {
                tvStatus.setTextColor(ContextCompat.getColor(ctx, R.color.gray));
            }
            tvConsumerName.setText(workOrderSurvey.consumerName);
            tvAddress.setText(workOrderSurvey.address);
            // The listener is replaced on every bind, and each click builds a fresh
            // WorkOrderCombined with the survey type.
            this.itemView.setOnClickListener(v -> {
                if (onClickListener == null) {
                    return;
                }
                WorkOrderCombined combined = new WorkOrderCombined(WorkOrderCombined.TYPE_SURVEY, (WorkOrderSurvey) v.getTag());
                onClickListener.onClick(combined);
            });
        }

        private void bindWorkOrderInstallation(WorkOrderInstallation workOrderInstallation) {
            this.itemView.setTag(workOrderInstallation);
            this.itemView.setBackground(defaultBackground);
            //改变背景颜色
            if (StringUtils.isNotEmpty(workOrderInstallation.endTime)) {
                changeBackgroundColor(workOrderInstallation.endTime, this.itemView);
            }
            tvPlanName.setText(workOrderInstallation.planName);
            if (StringUtils.isNotEmpty(workOrderInstallation.startTime) && StringUtils.isNotEmpty(workOrderInstallation.endTime)) {
                // Only the text before the first space of each value is shown. A value holding a
                // date and a time shows just the date, and a value with no space is shown whole.
                // The range is set only when both ends are present.
                tvStartEndTime.setText(workOrderInstallation.startTime.split(" ")[0] +  " ~ " + workOrderInstallation.endTime.split(" ")[0]);
            }
            tvConsumerName.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            tvConsumerNo.setText(workOrderInstallation.consumerNo);
            this.ivLevel.setImageResource(R.drawable.ic_alarm_installation);
            // An unrecognised type code gives null, and the type view is then left empty.
            WorkOrderType type = WorkOrderType.getByCode(workOrderInstallation.type);
            tvType.setText(type == null ? "" : type.getName(ctx));
            WorkOrderStatus status = WorkOrderStatus.getByCode(workOrderInstallation.status);
            tvStatus.setText(status.getName(ctx));
            if (status == WorkOrderStatus.TO_SUBMIT) {
                tvStatus.setTextColor(ContextCompat.getColor(ctx, R.color.blue));
            } else if (status == WorkOrderStatus.REJECT) {
                tvStatus.setTextColor(ContextCompat.getColor(ctx, R.color.red));
            } else {
                tvStatus.setTextColor(ContextCompat.getColor(ctx, R.color.gray));
            }
            tvConsumerName.setText(workOrderInstallation.consumerName);
            tvAddress.setText(workOrderInstallation.address);
            this.itemView.setOnClickListener(v -> {
                if (onClickListener == null) {
                    return;
                }
                WorkOrderCombined combined = new WorkOrderCombined(WorkOrderCombined.TYPE_INSTALLATION_METER, (WorkOrderInstallation) v.getTag());
                onClickListener.onClick(combined);
            });
        }

        private void bindWorkOrderInstallationDCU(WorkOrderInstallationDCU workOrderInstallationDCU) {
            this.itemView.setTag(workOrderInstallationDCU);
            this.itemView.setBackground(defaultBackground);
            //改变背景颜色
            if(StringUtils.isNotEmpty(workOrderInstallationDCU.endTime)) {
                changeBackgroundColor(workOrderInstallationDCU.endTime, this.itemView);
            }
            tvPlanName.setText(workOrderInstallationDCU.planName);
            if (StringUtils.isNotEmpty(workOrderInstallationDCU.startTime) && StringUtils.isNotEmpty(workOrderInstallationDCU.endTime)) {
                tvStartEndTime.setText(workOrderInstallationDCU.startTime.split(" ")[0] +  " ~ " + workOrderInstallationDCU.endTime.split(" ")[0]);
            }
            tvConsumerName.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            String dcuNo;
            // For replace or withdraw orders the old DCU number identifies the unit, and for every
            // other type the new number does. An empty number is shown as "--".
            if (workOrderInstallationDCU.type.equals(WorkOrderDCUType.DCU_REPLACE.getCode()) || workOrderInstallationDCU.type.equals(WorkOrderDCUType.DCU_WITHDRAW.getCode())) {
                dcuNo = workOrderInstallationDCU.oldDCUNo;
            } else {
                dcuNo = workOrderInstallationDCU.newDCUNo;
            }
            tvConsumerNo.setText(StringUtils.isNotEmpty(dcuNo) ? dcuNo : "--");
            this.ivLevel.setImageResource(R.drawable.ic_alarm_installation_dcu);
            WorkOrderDCUType type = WorkOrderDCUType.getByCode(workOrderInstallationDCU.type);
            tvType.setText(type == null ? "" : type.getName(ctx));
            WorkOrderStatus status = WorkOrderStatus.getByCode(workOrderInstallationDCU.status);
            tvStatus.setText(status.getName(ctx));
            if (status == WorkOrderStatus.TO_SUBMIT) {
                tvStatus.setTextColor(ContextCompat.getColor(ctx, R.color.blue));
            } else if (status == WorkOrderStatus.REJECT) {
                tvStatus.setTextColor(ContextCompat.getColor(ctx, R.color.red));
            } else {
                tvStatus.setTextColor(ContextCompat.getColor(ctx, R.color.gray));
            }
            // For DCU orders the consumer name and address views are reused to show the
            // organisation name and the transformer number.
            tvConsumerName.setText(workOrderInstallationDCU.orgName);
            tvAddress.setText(workOrderInstallationDCU.transformerNo);
            this.itemView.setOnClickListener(v -> {
                if (onClickListener == null) {
                    return;
                }
                WorkOrderCombined combined = new WorkOrderCombined(WorkOrderCombined.TYPE_INSTALLATION_DCU, (WorkOrderInstallationDCU) v.getTag());
                onClickListener.onClick(combined);
            });
        }

    }

    /**
     * Parses the end time and takes the milliseconds left until now. Whole days come from integer
     * division by 86,400,000, which truncates. For example, 4 days 23 hours left gives days = 4,
     * which is under 5, so the warning fill is used. 5 days 2 hours left gives 5, so the
     * background is left as the caller set it. A diff of zero or less gives the light-red fill. If
     * parsing fails, the message is logged and the background is unchanged.
     */
    private void changeBackgroundColor(String strEndTime, View view) {
        try {
            Date endTime = DateHelper.stringToDateTime(strEndTime);
            Date nowTime = new Date();
            long diff = endTime.getTime() - nowTime.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            // A new rounded rectangle is built on every call, so rows never share one drawable
            // instance.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(26); // 设置圆角半径
            drawable.setShape(GradientDrawable.RECTANGLE); // 矩形形状

            if (diff > 0) {
                // 不足5天
                if (days < 5) {
                    drawable.setColor(ContextCompat.getColor(ctx, R.color.BG_WORK_ORDER_WARN)); // 设置警告背景
                    view.setBackground(drawable);
                }
            } else {
                // 已经过期
                drawable.setColor(ContextCompat.getColor(ctx, R.color.light_red)); // 设置浅红色背景
                view.setBackground(drawable);
            }
        } catch (ParseException e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Receives a WorkOrderCombined rebuilt from the clicked row's tag, with the type code matching
     * the bind method that set it.
     */
    public interface OnClickListener {
        void onClick(WorkOrderCombined combined);
    }
}
