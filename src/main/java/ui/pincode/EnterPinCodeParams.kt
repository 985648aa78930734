/*
 * Supplies Koin parameters for the PIN entry screen by reading the serializable
 * "navigation_data_extra" argument on each call; this gives null when the fragment has no
 * arguments.
 */
package ui.pincode

import com.zalvitia.mosdollet.ui.fragments.pincode.EnterPinCodeFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class EnterPinCodeParams(private val fragment: EnterPinCodeFragment): Function0<DefinitionParameters> {

    override fun invoke(): DefinitionParameters {
        return parametersOf(
            fragment.arguments?.getSerializable("navigation_data_extra")
        )
    }
}
