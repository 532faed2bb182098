// Stand-in for the app's backend (see GUIDE.md): the endpoints of part P6.
package backend.routes

import backend.*

object P6Routes : Routes {
    override fun register(r: Router) {
    }
}
