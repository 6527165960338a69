/*
 * Batches invalidation requests and, in one scheduled pass, finds the tasks that depend on each
 * changed observer and refreshes them. Callers fill the paired vectors, where entry i of a node
 * vector goes with entry i of its observer vector, then call scheduleInvalidation. Repeated calls
 * before the pass runs schedule it only once. The pass walks each attached node's subtree with
 * visitSubtreeIf and collects matching tasks into a set, so a task reached from several entries is
 * refreshed once.
 */
package app.shared.content

import app.layout.AdFactory
import app.layout.DepthNode
import app.layout.DialogContinuation
import app.layout.FailureDispatchTask
import checks.Failures
import nodes.Modifier
import platform.ScanFragment
import vectors.MutableVector

class NodeInvalidator(
    val scheduler: ScanFragment,
) {

    val invalidatedNodes = MutableVector(arrayOfNulls<FailureDispatchTask>(16))

    val invalidatedObservers = MutableVector(arrayOfNulls<Box<*>>(16))

    val pendingLayers = MutableVector(arrayOfNulls<DepthNode>(16))

    val pendingObservers = MutableVector(arrayOfNulls<Box<*>>(16))

    /**
     * Reset at the start of the pass, so a call made during the pass schedules another one.
     */
    var isDispatchScheduled = false

    fun scheduleInvalidation() {
        if (isDispatchScheduled) return
        isDispatchScheduled = true
        scheduler.schedule {
            isDispatchScheduled = false
            val dirty = HashSet<FailureDispatchTask>()

            // Each pending layer is resolved to the node owning its slot, and detached owners are
            // skipped.
            for (i in 0 until pendingLayers.size) {
                val layer = pendingLayers.content[i] as DepthNode
                val observer = pendingObservers.content[i] as Box<*>
                val owner = layer.slot.node
                if (owner.isAttached) owner.visitSubtreeIf(observer, dirty)
            }
            pendingLayers.clear()
            pendingObservers.clear()

            for (i in 0 until invalidatedNodes.size) {
                val node = invalidatedNodes.content[i] as FailureDispatchTask
                val observer = invalidatedObservers.content[i] as Box<*>
                if (node.isAttached) node.visitSubtreeIf(observer, dirty)
            }
            invalidatedNodes.clear()
            invalidatedObservers.clear()

            // Refreshing waits until both vector pairs are drained, so each dirty task is
            // refreshed at most once per pass.
            for (node in dirty) node.refresh()
        }
    }

    companion object {

        // 0x20 is the node kind bit that this traversal follows.
        @JvmStatic
        fun Modifier.Node.visitSubtreeIf(
            observer: Box<*>,
            dirty: HashSet<FailureDispatchTask>,
        ) {
            val start = node
            if (!start.isAttached) {
                Failures.fail("visitSubtreeIf called on an unattached node")
            }

            // Depth-first stack of nodes still to visit. It starts from start's child, or, when
            // there is none, from what DialogContinuation.track adds for start.
            val stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
            val ship = start.child
            if (ship == null) {
                DialogContinuation.track(stack, start)
            } else {
                stack.add(ship)
            }

            loop@ while (stack.isNotEmpty()) {
                val node = stack.removeAt(stack.size - 1)

                // The aggregate mask lets a whole chain be skipped when no node under it has bit
                // 0x20 set.
                if (node.aggregateChildKindSet and 0x20 != 0) {
                    var current: Modifier.Node? = node
                    while (current != null) {
                        if (current.kindSet and 0x20 != 0) {
                            var branches: MutableVector<Modifier.Node>? = null
                            var descendant: Modifier.Node? = current

                            subtreeLoop@ while (descendant != null) {
                                if (descendant is Component) {
                                    if (descendant is FailureDispatchTask) {
                                        // Only tasks whose content is Refreshable and whose
                                        // dependents include the observer are marked dirty.
                                        if (descendant.content is Refreshable && descendant.dependents.contains(observer)) {
                                            dirty.add(descendant)
                                        }
                                    }
                                    // If this component's default slot holds the observer, the
                                    // outer loop moves to the next stack entry without tracking
                                    // this node's children.
                                    if (descendant.defaultSlot().contains(observer)) {
                                        continue@loop
                                    }
                                } else if (descendant.kindSet and 0x20 != 0 && descendant is AdFactory) {
                                    // Flagged delegates are counted. A single one is followed
                                    // directly, while two or more all go into branches, the first
                                    // being added when the second is found: flagged A, B, C give
                                    // branches [A, B, C].
                                    var count = 0
                                    var lastMember: Modifier.Node? = null
                                    var branch: Modifier.Node? = descendant.delegate
                                    while (branch != null) {
                                        if (branch.kindSet and 0x20 != 0) {
                                            count++
                                            if (count == 1) {
                                                lastMember = branch
                                            } else {
                                                if (branches == null) {
                                                    branches = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (lastMember != null) {
                                                    branches.add(lastMember)
                                                    lastMember = null
                                                }
                                                branches.add(branch)
                                            }
                                        }
                                        branch = branch.child
                                    }
                                    if (count == 1) {
                                        descendant = lastMember
                                        continue@subtreeLoop
                                    }
                                }
                                // The next descendant comes from branches, and this chain's walk
                                // ends when that yields null.
                                descendant = DialogContinuation.pop(branches)
                            }
                        }
                        current = current.child
                    }
                }

                // Children of node are queued for later visits, a step reached only when the
                // observer was not found above.
                DialogContinuation.track(stack, node)
            }
        }
    }
}
