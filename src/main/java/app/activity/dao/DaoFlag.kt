package app.activity.dao

interface DaoFlag {
}
