package database

import sqlite.Statement

/** The statement type of [SqlDatabase]: a [Statement] under the name half of the DAOs use. */
interface SqlStatement : Statement
