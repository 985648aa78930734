package app.database.feedback

open class FeedbackBase {
    @JvmField var id: Long? = null
    @JvmField var activityId: Long? = null
    @JvmField var comment: String? = null
    var parentId: Long? by this::activityId
    var name: String? by this::comment

    constructor()

    /**
     * Only parentId (the activity id) is set; id and name (the comment) stay null.
     */
    constructor(parentId: Long) {
        this.parentId = parentId
    }

}
