package ads2

/** An ad that has nothing to hand over once loaded: its listener just runs. */
interface ExecutableAd

typealias Clock = ExecutableAd
