package database

/** The name SqlHelpers gives the connection. */
typealias DbConnection = SqlDatabase

/** The name MultiCaseAction gives the connection. */
typealias AWoM_2 = SqlDatabase
