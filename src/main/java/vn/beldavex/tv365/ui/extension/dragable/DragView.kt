package vn.beldavex.tv365.ui.extension.dragable

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A vertical panel shown full (MAX) or as a mini bar (MIN: slid down so that only its first child
 * stays in view), or closed (CLOSE: hidden). The listener hears each state and, while the panel
 * moves, how open it is (1 full, 0 mini).
 */
open class DragView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    enum class State { MAX, MIN, CLOSE }

    interface DragListener {
        fun onChangeState(state: State)
        fun onChangePercent(percent: Float)
    }

    private var dragListener: DragListener? = null

    var state = State.CLOSE
        private set

    val isMaximize: Boolean
        get() = state == State.MAX

    private var isFullScreen = false

    fun setDragListener(listener: DragListener) {
        dragListener = listener
    }

    /** How far the panel slides down when minimized. */
    protected val dragRange: Float
        get() = if (isFullScreen) 0f else (height - (getChildAt(0)?.height ?: 0)).coerceAtLeast(0).toFloat()

    fun maximize() {
        visibility = VISIBLE
        moveTo(0f)
        changeState(State.MAX)
    }

    fun minimize() {
        visibility = VISIBLE
        moveTo(dragRange)
        changeState(State.MIN)
    }

    fun close() {
        visibility = GONE
        moveTo(dragRange)
        changeState(State.CLOSE)
    }

    /** Full screen keeps the panel open: it can't be dragged down or minimized. */
    fun setFullScreen(isFull: Boolean) {
        isFullScreen = isFull
        if (isFull) maximize()
    }

    protected fun moveTo(offset: Float) {
        translationY = offset
        val range = dragRange
        dragListener?.onChangePercent(if (range > 0f) 1f - offset / range else 1f)
    }

    protected fun changeState(newState: State) {
        state = newState
        dragListener?.onChangeState(newState)
    }
}
