package ads2

import app.core2.ToggleState

/** An ad session that loads its ad when started and ends with whether it filled. */
interface PipelineStep {
    suspend fun start(): ToggleState
}
