/*
 * Generic store base. Subclasses supply bulk upsert and insert. The open helpers rely on upsertAll
 * returning one id per entity, in input order.
 */
package app.activity.dao

abstract class BaseDao<E> {

    abstract fun upsertAll(entities: List<E>): List<Long>

    abstract fun insertAll(entities: List<E>)

    /**
     * Takes the first id from a one-element upsert. ParticipantDao and UserDao override this.
     */
    open fun getId(entity: E): Long = upsertAll(listOf(entity)).first()

    // Entities for which upsertAll returned -1 are passed on to insertAll.
    open fun insertUnsaved(entities: List<E>) {
        val result = upsertAll(entities)
        val unsavedEntities = mutableListOf<E>()
        result.forEachIndexed { index, l -> if (l == -1L) unsavedEntities.add(entities[index]) }
        if (unsavedEntities.isNotEmpty()) {
            insertAll(unsavedEntities)
        }
    }

}
