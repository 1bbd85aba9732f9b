stream kidsfun
