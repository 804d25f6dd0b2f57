// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only the members this app calls.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** Only the position helper the indicators use. */
public class FragmentContainerHelper {

    /**
     * Bounds for index, which may be just outside the list (the page past the last title): it is
     * then imitated by shifting the nearest title by its own width.
     */
    public static PositionData getImitativePositionData(List<PositionData> list, int index) {
        if (index >= 0 && index <= list.size() - 1) {
            return list.get(index);
        }
        PositionData result = new PositionData();
        PositionData ref;
        int offset;
        if (index < 0) {
            offset = index;
            ref = list.get(0);
        } else {
            offset = index - list.size() + 1;
            ref = list.get(list.size() - 1);
        }
        result.mLeft = ref.mLeft + offset * ref.width();
        result.mTop = ref.mTop;
        result.mRight = ref.mRight + offset * ref.width();
        result.mBottom = ref.mBottom;
        result.mContentLeft = ref.mContentLeft + offset * ref.width();
        result.mContentTop = ref.mContentTop;
        result.mContentRight = ref.mContentRight + offset * ref.width();
        result.mContentBottom = ref.mContentBottom;
        return result;
    }
}
