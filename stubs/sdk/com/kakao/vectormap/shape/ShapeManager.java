// Stand-in for the Kakao vector map SDK (not served by any registry): hands out the shape layer.
package com.kakao.vectormap.shape;

public final class ShapeManager {
    private final ShapeLayer layer = new ShapeLayer();

    public ShapeLayer getLayer() { return layer; }
}
