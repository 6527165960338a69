package records

/** The keep-alive settings: the interval and its random deviation (seconds); [uid] is the row id. */
class AliveStateRecord(@JvmField val aliveInterval: Int, @JvmField val aliveDeviation: Int, @JvmField val uid: Int)
