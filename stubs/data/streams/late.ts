stream late
