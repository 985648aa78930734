package app.database.feedback

open class FeedbackBase {
    var id: Long? = null
    var parentId: Long? = null
    var name: String? = null

    constructor()

    /**
     * Only parentId is set; id and name stay null.
     */
    constructor(parentId: Long) {
        this.parentId = parentId
    }

}
