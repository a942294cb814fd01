// Stand-in for the Kakao vector map SDK (not served by any registry): a line's width and colour, with its outline.
package com.kakao.vectormap.shape;

public final class PolylineStyle {
    private final float lineWidth;
    private final int color;
    private final float strokeWidth;
    private final int strokeColor;

    private PolylineStyle(float lineWidth, int color, float strokeWidth, int strokeColor) {
        this.lineWidth = lineWidth;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    public static PolylineStyle from(float lineWidth, int color, float strokeWidth, int strokeColor) {
        return new PolylineStyle(lineWidth, color, strokeWidth, strokeColor);
    }

    public float getLineWidth() { return lineWidth; }
    public int getColor() { return color; }
    public float getStrokeWidth() { return strokeWidth; }
    public int getStrokeColor() { return strokeColor; }
}
