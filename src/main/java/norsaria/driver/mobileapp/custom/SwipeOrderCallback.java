/*
 * Subclasses pass the color and label and implement onSwiped; this class only draws. While a row
 * is swiped, onChildDraw fills the strip the row has moved off, centers the label in it, and then
 * lets the default drawing shift the row.
 */
package norsaria.driver.mobileapp.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sideways swipe on an order row that paints the uncovered area in one color with a label. Rows
 * cannot be dragged.
 */
public abstract class SwipeOrderCallback extends ItemTouchHelper.SimpleCallback {
    private final Paint m_background = new Paint();
    private final Paint m_text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String m_label;

    protected SwipeOrderCallback(int _color, String _label) {
        // Drag directions of 0 turn dragging off; left and right both count as swipes.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        m_background.setColor(_color);
        m_text.setColor(Color.WHITE);
        m_text.setTextAlign(Paint.Align.CENTER);
        m_label = _label;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View item = viewHolder.itemView;
        if (dX != 0f) {
            // dX > 0 uncovers a strip starting at the left edge, and dX < 0 uncovers one ending at
            // the right edge. With left 0, right 1000 and dX -200, the strip runs from 800 to
            // 1000.
            float left = dX > 0 ? item.getLeft() : item.getRight() + dX;
            float right = dX > 0 ? item.getLeft() + dX : item.getRight();
            c.drawRect(left, item.getTop(), right, item.getBottom(), m_background);
            // The text size is a quarter of the row height; adding a third of it to the vertical
            // middle lowers the baseline so the text sits about centered.
            m_text.setTextSize(item.getHeight() / 4f);
            c.drawText(m_label, (left + right) / 2f, item.getTop() + item.getHeight() / 2f + m_text.getTextSize() / 3f, m_text);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
