/*
 * Empty open base type for list payloads; ListItem only accepts data that extends it.
 */
package app.adapters

open class BaseListData
