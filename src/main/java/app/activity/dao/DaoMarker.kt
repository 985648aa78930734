package app.activity.dao

interface DaoMarker {
}
