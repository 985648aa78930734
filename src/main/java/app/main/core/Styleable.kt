package app.main.core

import com.zalvitia.mosdollet.R

object Styleable {
    val InputView: IntArray = R.styleable.InputView
    val InverseButton: IntArray = R.styleable.InverseButton
    val NavigationButtonView: IntArray = R.styleable.NavigationButtonView
}
