/*
 * Extends the platform KeyboardView with a lookup cache for views by id and helpers that paint a
 * key's background drawable and its label or icon onto a canvas. The helpers take the canvas and
 * key as arguments, and onDraw does not call them. onDraw lets the base class draw, records the
 * current keyboard and walks its keys without changing what is drawn. viewCache is public;
 * findCachedView fills it lazily, and clearViewCache empties it.
 */
package com.quarovo.common.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.view.View
import java.lang.reflect.Field

class CustomKeyboardView : KeyboardView {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    val viewCache: MutableMap<Int, View> = mutableMapOf()
    private var currentKeyboard: Keyboard? = null

    /**
     * 清除缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找缓存
     */
    fun findCachedView(itemId: Int): View? {
        // Checks the cache first. On a miss it falls back to findViewById and stores only non-null
        // results, so an absent id is searched again on every call.
        var view = viewCache[itemId]
        if (view == null) {
            view = findViewById(itemId)
            if (view != null) {
                viewCache[itemId] = view
            }
        }
        return view
    }

     /**
     * 根据给定资源设置按键背景
     */
    fun drawKeyDrawable(drawableId: Int, canvas: Canvas, key: Keyboard.Key) {
        val drawable: Drawable = resources.getDrawable(drawableId)
        val states = key.currentDrawableState
        // A key whose first code is 0 keeps the drawable's default state, so it never shows
        // pressed or checked states.
        if (key.codes[0] != 0) {
            drawable.state = states
        }
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height)
        drawable.draw(canvas)
    }

    /**
     * 绘制按键上的文字或图标
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun drawKeyLabelOrIcon(canvas: Canvas, key: Keyboard.Key) {
        val padding = Rect()
        val paint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT
        }
        // A labelled key draws only its label. The icon branch runs only when label is null and
        // centres the icon at its intrinsic size within the key.
        key.label?.let {
            val labelText = it.toString()
            //获取keyboardTextSize大小
            val field: Field = KeyboardView::class.java.getDeclaredField("mLabelTextSize")
            field.isAccessible = true
            val keyboardTextSize = field.get(this) as Int
            paint.textSize = keyboardTextSize.toFloat()
            paint.getTextBounds(labelText, 0, labelText.length, padding)
            // Horizontal centring comes from Paint.Align.CENTER. The baseline sits half the text
            // height below the key's centre: a key at y 100 with height 60 and text 20 high gets a
            // baseline of 140.
            canvas.drawText(
                labelText, (key.x + key.width / 2).toFloat(),
                (key.y + key.height / 2 + padding.height() / 2).toFloat(), paint
            )
        } ?: key.icon?.let { icon ->
            icon.setBounds(
                Rect(
                    key.x + (key.width - icon.intrinsicWidth) / 2,
                    key.y + (key.height - icon.intrinsicHeight) / 2,
                    (key.x + (key.width - icon.intrinsicWidth) / 2 + icon.intrinsicWidth),
                    (key.y + (key.height - icon.intrinsicHeight) / 2 + icon.intrinsicHeight)
                )
            )
            icon.draw(canvas)
        }
    }

    /**
     * 可在此对绘制进行调整
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Re-read on every draw, so currentKeyboard follows whichever keyboard is currently set.
        currentKeyboard = keyboard
        val keys: List<Keyboard.Key>? =  currentKeyboard?.keys
        keys?.forEach {
            when(it.codes[0]) {
            }

        }
    }

}
