/*
 * Binds each watermark position code to one row of the position picker. Each row gets an icon and
 * a label looked up from WatermarkConfig, a check mark only when the code equals the saved
 * position, and a divider that is hidden on the last row.
 */
package app.edit.content;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.watermark2.WatermarkConfig;

import com.ob.timestampcamera.R;

public final class AlignmentAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public AlignmentAdapter() {
        super(R.layout.dialog_setting_watermark_position_item);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        // A null item binds nothing, so a recycled row keeps whatever it showed before.
        if (null == item) return;
        // icon
        if (null != holder) {
            holder.setImageResource(R.id.vBgIcon, WatermarkConfig.INSTANCE.getSizeIcon(item));
        }
        // text
        if (null != holder) {
            holder.setText(R.id.vTitleText, WatermarkConfig.INSTANCE.getPositionText(item));
        }
        // selectStyle
        int watermarkPosition = WatermarkConfig.INSTANCE.getWatermarkPosition();
        // A row is marked selected when it equals the saved watermark position.
        if (null != holder) holder.setGone(R.id.vPositionSelectedIcon, item.intValue() != watermarkPosition);
        // divider
        if (null != holder) holder.setGone(R.id.vLineView, holder.getAdapterPosition()
                == (this.getItemCount() - 1));
    }
}
