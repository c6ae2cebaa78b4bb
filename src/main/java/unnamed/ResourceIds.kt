package unnamed

typealias LayoutIds = com.Fenvolio.dreampro.R.layout
typealias ResourceIds = com.Fenvolio.dreampro.R.id
typealias StringIds = com.Fenvolio.dreampro.R.string
