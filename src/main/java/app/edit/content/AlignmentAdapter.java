package app.edit.content;

import c.c.a.a.a.a;
import c.c.a.a.a.b_2;

import app.watermark2.WatermarkConfig;

import com.ob.timestampcamera.R;

public final class AlignmentAdapter extends a<Integer, b_2> {
    public AlignmentAdapter() {
        super(2131427389);
    }

    @Override
    public void i(b_2 holder, Integer item) {
        if (null == item) return;
        // icon
        if (null != holder) {
            holder.d(R.id.vBgIcon, WatermarkConfig.INSTANCE.getSizeIcon(item));
        }
        // text
        if (null != holder) {
            holder.e(R.id.vTitleText, WatermarkConfig.INSTANCE.getPositionText(item));
        }
        // selectStyle
        int textStyle = WatermarkConfig.INSTANCE.getTextStyle();
        // A row is marked selected when its style equals the currently saved text style.
        if (null != holder) holder.c(R.id.vPositionSelectedIcon, item.intValue() == textStyle);
        // divider
        if (null != holder) holder.c(R.id.vLineView, holder.getAdapterPosition()
                != (this.getItemCount() - 1));
    }
}
