package net.gartario.kqd.data.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of a sectioned list: a header or an item carrying any object. Rows of their own kind
 * give an itemType; others are the adapter's header or normal rows. bottom marks the last row of
 * a section.
 */
public class LiveBattleSectionEntity extends JSectionEntity {
    private final boolean header;
    private final int itemType;
    private final boolean bottom;
    public final Object t;

    public LiveBattleSectionEntity(boolean isHeader, Object object, int itemType, boolean isBottom) {
        this.header = isHeader;
        this.t = object;
        this.itemType = itemType;
        this.bottom = isBottom;
    }

    public LiveBattleSectionEntity(boolean isHeader) {
        this(isHeader, null);
    }

    public LiveBattleSectionEntity(boolean isHeader, Object object) {
        this(isHeader, object, false);
    }

    public LiveBattleSectionEntity(boolean isHeader, Object object, boolean isBottom) {
        this(isHeader, object, isHeader ? SectionEntity.HEADER_TYPE : SectionEntity.NORMAL_TYPE, isBottom);
    }

    public LiveBattleSectionEntity(boolean isHeader, Object object, int itemType) {
        this(isHeader, object, itemType, false);
    }

    public LiveBattleSectionEntity(boolean isHeader, int itemType) {
        this(isHeader, null, itemType, false);
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isBottom() {
        return bottom;
    }

    public Object getObject() {
        return t;
    }

    @SuppressWarnings("unchecked")
    public <T> T toObject() {
        return (T) t;
    }
}
