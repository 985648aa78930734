/*
 * A Serializable carrier passed between navigation destinations that holds a payload and
 * destination ids. NavigationUtils.navigate moves forward when nextNavigation is set and otherwise
 * pops back to previousNavigation. equals and hashCode cover all four fields, so instances with an
 * equal payload and the same ids compare equal.
 */
package app.common

import java.io.Serializable

class NavigationData : Serializable {
    companion object {
        /**
         * The key under which navigate puts the whole object into the destination's argument
         * Bundle.
         */
        const val EXTRA_KEY: String = "navigation_data_extra"
    }

    /**
     * The payload must be Serializable because the whole object is written into a Bundle.
     */
    var data: Serializable? = null
    var nextNavigation: Int? = null
    var previousNavigation: Int? = null
    var targetNavigation: Int? = null

    // Only the previous destination is kept; the passed serializable is not stored.
    constructor(serializable: Serializable?, previousNavigation: Int?) {
        this.previousNavigation = previousNavigation
    }

    /**
     * In this forward form previousNavigation stays null, so navigate always takes the forward
     * branch.
     */
    constructor(data: Serializable?, nextNavigation: Int, targetNavigation: Int?) {
        this.data = data
        this.nextNavigation = nextNavigation
        this.targetNavigation = targetNavigation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationData) return false

        if (data != other.data) return false
        if (nextNavigation != other.nextNavigation) return false
        if (previousNavigation != other.previousNavigation) return false
        if (targetNavigation != other.targetNavigation) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null reference returns 0, so null fields still hash.
        var result = data.hashCode()
        result = 31 * result + (nextNavigation.hashCode())
        result = 31 * result + (previousNavigation.hashCode())
        result = 31 * result + (targetNavigation.hashCode())
        return result
    }

    override fun toString(): String {
        return "NavigationData(data=$data, nextNavigation=$nextNavigation, previousNavigation=$previousNavigation, targetNavigation=$targetNavigation)"
    }

}
