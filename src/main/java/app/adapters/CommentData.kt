/*
 * Holds the comment text of a feedback row. The text is mutable so the holder can store what the
 * user types.
 */
package app.adapters

class CommentData(
    var text: String?
) : BaseListData()
