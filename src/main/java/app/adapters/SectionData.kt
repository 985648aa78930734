/*
 * Wraps a feedback section entity as data for MixedItemAdapter's section rows (view type 0).
 */
package app.adapters

import app.database.feedback.FeedbackSection

class SectionData(val sectionEntity: FeedbackSection) : BaseListData()
