/*
 * Immutable value holding a title, an original content string and an integer input area, with
 * equality, hashing and toString over all three fields. The no-argument and masked constructors
 * supply defaults of empty strings and zero.
 */
package app.edit.content;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentEditData {

    public final String title;
    public final String originContent;
    public final int inputArea;

    public ContentEditData(String title, String originContent, int inputArea) {
        // Both strings must be non-null; a null throws here, before any field is set.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(originContent, "originContent");
        this.title = title;
        this.originContent = originContent;
        this.inputArea = inputArea;
    }

    public ContentEditData() {
        // Mask 7 sets all three bits, so the nulls passed here are replaced by "", "" and 0 before
        // the null checks run.
        this(null, null, 0, 7, null);
    }

    public final int getInputArea() {
        return inputArea;
    }

    public final String getOriginContent() {
        return originContent;
    }

    public final String getTitle() {
        return title;
    }

    // Default-argument constructor: each mask bit selects the default for one parameter.
    public ContentEditData(String title, String originContent, int inputArea, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 keeps originContent but takes "" for title and 0 for inputArea.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : originContent, (mask & 4) != 0 ? 0 : inputArea);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentEditData)) {
            return false;
        }
        ContentEditData contentEditData = (ContentEditData) obj;
        if (!Intrinsics.areEqual(this.title, contentEditData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originContent, contentEditData.originContent)) {
            return false;
        }
        return this.inputArea == contentEditData.inputArea;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with factor 31, over the same fields that
        // equals compares, so equal objects hash alike.
        return (((this.title.hashCode() * 31) + this.originContent.hashCode()) * 31) + this.inputArea;
    }

    @Override
    public String toString() {
        return "ContentEditData(title=" + this.title + ", originContent=" + this.originContent + ", inputArea=" + this.inputArea + ')';
    }
}
