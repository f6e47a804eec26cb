/*
 * Holds one immutable cue made of either text or a bitmap plus its layout settings. It is built by
 * the constructor or rebuilt by fromBundle from a Bundle whose keys are field indices written in
 * base 36. Most float fields use -Float.MAX_VALUE and int fields use Integer.MIN_VALUE to mean
 * unset, and NO_CUE is an empty-text cue with each such field unset. equals compares all seventeen
 * fields, text by content and bitmaps with sameAs, and hashCode hashes the same seventeen values.
 */
package com.yandex.mobile.ads.impl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import ads.callback.DispatchAdapter;

import java.util.Arrays;

public final class TextCue implements eq {
    public final
    CharSequence text;
    public final
    Layout.Alignment textAlignment;
    public final
    Layout.Alignment multiRowAlignment;
    public final
    Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final float bitmapHeight;
    
    public final boolean windowColorSet;
    public final int windowColor;
    
    public final int textAnchor;
    public final float textSize;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * Arguments are positional, so the tenth to thirteenth land in textAnchor, textSize, size and
     * bitmapHeight in that order. The window color is opaque black but flagged unset, and shear is
     * zero.
     */
    public static final TextCue NO_CUE = new TextCue(
        "",
        null,
        null,
        null,
        -Float.MAX_VALUE,
        Integer.MIN_VALUE,
        Integer.MIN_VALUE,
        -Float.MAX_VALUE,
        Integer.MIN_VALUE,
        Integer.MIN_VALUE,
        -Float.MAX_VALUE,
        -Float.MAX_VALUE,
        -Float.MAX_VALUE,
        false,
        0xff000000,
        Integer.MIN_VALUE,
        0.0f
    );
    
    public static final dq CREATOR = new DispatchAdapter(2);

    /**
     * Parameter order differs from field order: textAnchor, textSize and size follow
     * positionAnchor in that sequence, and each is assigned to the field of the same name, so
     * positional callers must follow this list.
     */
    public TextCue(
            CharSequence text,
            Layout.Alignment textAlignment,
            Layout.Alignment multiRowAlignment,
            Bitmap bitmap,
            float line,
            int lineType,
            int lineAnchor,
            float position,
            int positionAnchor,
            int textAnchor,
            float textSize,
            float size,
            float bitmapHeight,
            boolean windowColorSet,
            int windowColor,
            int verticalType,
            float shearDegrees) {
        // With null text the bitmap itself is passed to th_2.a; with text present, the result of
        // testing the bitmap for null is passed instead.
        if (text == null) {
            th_2.a(bitmap);
        } else {
            th_2.a(bitmap == null);
        }
        // Spanned text is stored as an immutable SpannedString and any other text as a String, so
        // later edits to a mutable input such as a SpannableStringBuilder do not reach the cue.
        if (text instanceof Spanned) {
            this.text = SpannedString.valueOf(text);
        } else if (text != null) {
            this.text = text.toString();
        } else {
            this.text = null;
        }
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.textAnchor = textAnchor;
        this.textSize = textSize;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    /**
     * Keys are each field's index in base 36, so indices 0 to 9 are the digits and 10 to 16 are
     * the letters a to g. An absent numeric key leaves its value at the unset marker NO_CUE uses,
     * and an absent shear key gives 0.
     */
    public static final TextCue fromBundle(Bundle bundle) {
        CharSequence charSequence = bundle.getCharSequence(Integer.toString(0, 36));
        CharSequence charSequence2 = charSequence != null ? charSequence : null;
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(1, 36));
        Layout.Alignment alignment2 = alignment != null ? alignment : null;
        Layout.Alignment alignment3 = (Layout.Alignment) bundle.getSerializable(Integer.toString(2, 36));
        Layout.Alignment alignment4 = alignment3 != null ? alignment3 : null;
        Bitmap bitmap = (Bitmap) bundle.getParcelable(Integer.toString(3, 36));
        Bitmap bitmap2 = bitmap != null ? bitmap : null;
        float f = -Float.MAX_VALUE;
        int i = Integer.MIN_VALUE;
        // line and lineType are read only as a pair, so a bundle with key 4 but no key 5 still
        // yields line -Float.MAX_VALUE and lineType Integer.MIN_VALUE.
        if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
            f = bundle.getFloat(Integer.toString(4, 36));
            i = bundle.getInt(Integer.toString(5, 36));
        }
        int i2 = bundle.containsKey(Integer.toString(6, 36)) ? bundle.getInt(Integer.toString(6, 36)) : Integer.MIN_VALUE;
        float f2 = bundle.containsKey(Integer.toString(7, 36)) ? bundle.getFloat(Integer.toString(7, 36)) : -Float.MAX_VALUE;
        int i3 = bundle.containsKey(Integer.toString(8, 36)) ? bundle.getInt(Integer.toString(8, 36)) : Integer.MIN_VALUE;
        int i4 = Integer.MIN_VALUE;
        float f3 = -Float.MAX_VALUE;
        // Key a feeds textSize and key 9 feeds textAnchor, again only when both are present; keys
        // b and c below feed size and bitmapHeight.
        if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
            f3 = bundle.getFloat(Integer.toString(10, 36));
            i4 = bundle.getInt(Integer.toString(9, 36));
        }
        float f4 = bundle.containsKey(Integer.toString(11, 36)) ? bundle.getFloat(Integer.toString(11, 36)) : -Float.MAX_VALUE;
        float f5 = bundle.containsKey(Integer.toString(12, 36)) ? bundle.getFloat(Integer.toString(12, 36)) : -Float.MAX_VALUE;
        int i5 = 0xff000000;
        boolean z = false;
        // The window color is read whenever key d exists, but windowColorSet becomes true only
        // when key e is also true. A bundle with d set and no e keeps the color yet reports it
        // unset.
        if (bundle.containsKey(Integer.toString(13, 36))) {
            i5 = bundle.getInt(Integer.toString(13, 36));
            z = true;
        }
        boolean z2 = !bundle.getBoolean(Integer.toString(14, 36), false) ? false : z;
        int i6 = bundle.containsKey(Integer.toString(15, 36)) ? bundle.getInt(Integer.toString(15, 36)) : Integer.MIN_VALUE;
        float f6 = bundle.containsKey(Integer.toString(16, 36)) ? bundle.getFloat(Integer.toString(16, 36)) : 0.0f;
        return new TextCue(charSequence2, alignment2, alignment4, bitmap2, f, i, i2, f2, i3, i4, f3, f4, f5, z2, i5, i6, f6);
    }

    /**
     * Alignments are compared by reference, which suffices for enum constants. A null bitmap
     * matches only another null, and two bitmaps must pass sameAs, which compares their pixels and
     * configuration rather than identity.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && TextCue.class == o.getClass()) {
            TextCue textCue = (TextCue)o;
            if (TextUtils.equals(text, textCue.text) && textAlignment == textCue.textAlignment && multiRowAlignment == textCue.multiRowAlignment) {
                Bitmap thisBitmap = bitmap;
                if (thisBitmap == null) {
                    if (textCue.bitmap != null) {
                        return false;
                    }
                } else {
                    Bitmap otherBitmap = textCue.bitmap;
                    if (otherBitmap == null || !thisBitmap.sameAs(otherBitmap)) {
                        return false;
                    }
                }

                if (line == textCue.line && lineType == textCue.lineType && lineAnchor == textCue.lineAnchor && position == textCue.position && positionAnchor == textCue.positionAnchor && size == textCue.size && bitmapHeight == textCue.bitmapHeight && windowColorSet == textCue.windowColorSet && windowColor == textCue.windowColor && textAnchor == textCue.textAnchor && textSize == textCue.textSize && verticalType == textCue.verticalType && shearDegrees == textCue.shearDegrees) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Primitive fields are autoboxed into the array, and Arrays.hashCode combines the element
        // hashes in field order.
        return Arrays.hashCode(new Object[]{this.text, this.textAlignment, this.multiRowAlignment, this.bitmap, line, lineType, lineAnchor, position, positionAnchor, size, bitmapHeight, windowColorSet, windowColor, textAnchor, textSize, verticalType, shearDegrees});
    }
}
