package app.activity.dao

interface DaoTag {
}
