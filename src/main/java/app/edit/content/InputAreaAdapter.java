package app.edit.content;

import c.c.a.a.a.a;
import c.c.a.a.a.b_2;

import app.watermark2.WatermarkConfig;

import com.ob.timestampcamera.R;

public final class InputAreaAdapter extends a<Integer, b_2> {
    public InputAreaAdapter() {
        super(2131427387);
    }

    @Override
    public void i(b_2 holder, Integer item) {
        if (null == item) return;
        // Selection is compared against the colour index, not the text style, although the items
        // are text-style values.
        boolean selected = item == WatermarkConfig.INSTANCE.getColorIndex();
        // position
        if (null != holder) holder.d(R.id.vPositionIcon, WatermarkConfig.INSTANCE.getPositionIcon(item));
        // selectStyle
        if (null != holder) holder.c(R.id.vPositionSelectedIcon, selected);
        if (null != holder) holder.c(R.id.vPositionSelectedStyle, selected);
    }
}
