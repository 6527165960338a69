/*
 * Draws one FailureDispatchTask's node into the current frame's pipeline. It returns early for a
 * hidden task. Otherwise it prepares and measures the task, then opens an optional shadow layer,
 * and on a software canvas saves the canvas state and applies the offset and matrix. It opens an
 * optional clip scope shaped by the task's handler and records the task with the parent frame's
 * dependency tracker. After the node draws, everything opened is closed in reverse order.
 */
package rendering

import app.cache.CacheManager
import app.collection.EmptySets
import Pritatra.RangeUtils
import app.media.CanvasSource
import app.media.ClipPathFactory
import app.media.FlagUtils
import app.media.MediaClickHandler
import app.media.MediaItemsObserver
import app.media.PaintFactory

class NodeRenderer {
    companion object {
        /**
         * If the current frame has a tracker, the call must come while it is tracking, or the
         * require below throws.
         */
        fun draw(context: CacheManager, hi: FailureDispatchTask) {
            val frame = context.currentFrame()
            val pipeline = frame.target()
            val parent = context.currentFrame().tracker
            // A hidden task leaves before any layer, save or scope is opened, so nothing needs
            // undoing.
            if (hi.hidden) return
            hi.prepare()
            val node = hi.node
            // An empty node is not measured, and any Throwable from measure is swallowed so
            // drawing still goes on.
            if (!node.isEmpty) {
                try {
                    hi.measure()
                } catch (e: Throwable) {
                    // ошибка измерения не прерывает отрисовку
                }
            }
            val hasShadow = node.shadowRadius() > 0f
            // A positive shadow radius opens a layer that is closed only after the node has drawn.
            if (hasShadow) pipeline.beginLayer()
            val canvas = CanvasSource.canvasOf(pipeline)
            val isHw = canvas.isHardwareAccelerated
            // Saving, layering, translating and applying the matrix happen only on a software
            // canvas.
            if(isHw == false) {
                canvas.save()
                // позиция и размер упакованы в Long: x в старших 32 битах, y в младших
                val origin = hi.origin
                val ox = (origin shr 32).toInt().toFloat()
                val oy = (origin and 0xffffffffL).toInt().toFloat()
                val size = hi.size
                // For example, an origin of (10 shl 32) or 20 gives ox=10, oy=20, and a size of
                // (100 shl 32) or 50 gives ex=110, ey=70.
                val ex = ox + (size shr 32).toInt()
                val ey = oy + (size and 0xffffffffL).toInt()
                val alpha = node.scale()
                val mode = node.blendMode()
                // A layer is used when alpha is below 1, when FlagUtils.hasBits(mode, 3) is false,
                // or when the node's flags equal 1. Otherwise a plain save keeps the count at two
                // saves.
                val useLayer = alpha < 1f || !FlagUtils.hasBits(mode, 3) || RangeUtils.isEqualInt(node.flags(), 1)
                if (useLayer) {
                    // The paint is created once and cached on the task, then reset on each draw.
                    val paint = hi.layerPaint ?: PaintFactory.create().also { hi.layerPaint = it }
                    paint.setAlpha(alpha)
                    paint.setBlendMode(mode)
                    paint.setColorFilter(null)
                    canvas.saveLayer(ox, oy, ex, ey, paint.paint)
                } else {
                    canvas.save()
                }
                canvas.translate(ox, oy)
                canvas.concat(node.matrix())
            }
            val shouldClip = isHw == false && hi.clipChildren
            if (shouldClip) {
                pipeline.beginClipScope()
                when (val shape = hi.handler()) {
                    is MediaClickHandler.HandlerContinuation -> pipeline.drawFrom(shape.bounds(), 1)
                    is MediaClickHandler.WithGeometry -> {
                        var clipPath = hi.clipPath
                        // The cached path is reset, or a new one is created and cached, so
                        // clipPath is non-null for the !! below.
                        clipPath?.reset() ?: ClipPathFactory.create().also {
                            clipPath = it
                            hi.clipPath = it
                        }
                        MediaItemsObserver.attach(clipPath, shape.geometry)
                        pipeline.drawClip(clipPath!!, 1)
                    }
                    is MediaClickHandler.WithClipPath -> pipeline.drawClip(shape.path, 1)
                    else -> {}
                }
            }
            if(parent != null) {
                val tracker = parent.dependencyTracker
                tracker.tracking.let { active ->
                    require(active) { "Only add dependencies during a tracking" }
                    val multi = tracker.dependencies
                    // The first task becomes single. A second one moves single and itself into a
                    // new set, and later ones join that set.
                    if (multi != null) {
                        multi.add(hi)
                    } else {
                        val single = tracker.single
                        if (single != null) {
                            val set = EmptySets.emptySet<FailureDispatchTask>()
                            set.add(single)
                            set.add(hi)
                            tracker.dependencies = set
                            tracker.single = null
                        } else {
                            tracker.single = hi
                        }
                    }
                    // Подтверждаем связь в removed, либо убираем
                    val removed = tracker.removed
                    // The count goes up when the task was absent from removed, or, with no removed
                    // set, when it is not current. A task matching current instead clears current
                    // without counting.
                    val wasRemoved = if (removed != null) {
                        !removed.remove(hi)
                    } else if (tracker.current != hi) {
                        true
                    } else {
                        tracker.current = null
                        false
                    }
                    if (wasRemoved) hi.referenceCount++
                }
            }
            node.drawTo(pipeline)
            // Scopes close in reverse order of opening: clip, then shadow layer, then the two
            // canvas saves.
            if (shouldClip) pipeline.endClipScope()
            if (hasShadow) pipeline.endLayer()
            if(isHw == false) {
                // Two saves were made above (save, then saveLayer or save): both are restored.
                canvas.restore()
                canvas.restore()
            }
        }
    }
}
