package com.example.nolockqs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start, not a test: opens the app under Robolectric with the stand-in framework from
 *  stubs/, after the hooks have logged two blocked attempts. Prints the texts on the screen and
 *  saves the screen to target/screen.png. Run with `mvn -q test -Dtest=Start`. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val log = AttemptLog(RuntimeEnvironment.getApplication())
        log.add(AttemptLog.Attempt(System.currentTimeMillis() - 3_600_000, "wrong_pin"))
        log.add(AttemptLog.Attempt(System.currentTimeMillis(), "failed_fingerprint"))
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val root = activity.window.decorView
        print(root)
        val page = activity.requireViewById<ViewGroup>(R.id.scroll).getChildAt(0)
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        page.layout(0, 0, page.measuredWidth, page.measuredHeight)
        val bitmap = Bitmap.createBitmap(page.measuredWidth, page.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.background?.apply { setBounds(0, 0, bitmap.width, bitmap.height) }?.draw(canvas)
        page.draw(canvas)
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screen.png")
    }

    private fun print(view: View) {
        if (view is TextView && view.text.isNotEmpty() && view.visibility == View.VISIBLE) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
