/*
 * Maps true and false to the stored integers 1 and 0 through raw.
 */
package app.database.flag

enum class BoolFlag(val raw: Int) {
    TRUE(1),
    FALSE(0)
}
