/*
 * Binds each colour index to one item of the horizontal colour strip. It shows the item's icon and
 * marks the item whose index equals the colour index saved in WatermarkConfig.
 */
package app.edit.content;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.watermark2.WatermarkConfig;

import com.ob.timestampcamera.R;

public final class InputAreaAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public InputAreaAdapter() {
        super(R.layout.dialog_setting_watermark_color_item);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        if (null == item) return;
        // Selection is compared against the colour index, not the watermark position.
        boolean selected = item == WatermarkConfig.INSTANCE.getColorIndex();
        // position
        if (null != holder) holder.setImageResource(R.id.vPositionIcon, WatermarkConfig.INSTANCE.getPositionIcon(item));
        // selectStyle
        if (null != holder) holder.setGone(R.id.vPositionSelectedIcon, !selected);
        // The mark icon and the selected style are toggled together, so an item is either fully
        // marked or fully plain.
        if (null != holder) holder.setGone(R.id.vPositionSelectedStyle, !selected);
    }
}
