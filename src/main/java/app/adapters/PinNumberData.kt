/*
 * The digit that one pin-pad key shows and reports when tapped.
 */
package app.adapters

data class PinNumberData(val number: Int): BaseListData()
